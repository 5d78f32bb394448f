// Stand-in for the ads SDK's ad loader wrapper around its listener holder.
package ads;

public final class AdLoaderHolder {
    public final AdListenerHolder loader;

    public AdLoaderHolder(AdListenerHolder loader) {
        this.loader = loader;
    }
}

// Stand-in for the consent SDK's lazy value holder.
package app.consent;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}

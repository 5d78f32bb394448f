// Stand-in for AndroidX's fragment host: runs its fragment manager's pending actions.
package host;

import fragments.FragmentHolder;

public final class FragmentManagerHolder {
    public final FragmentHolder fragments;

    public FragmentManagerHolder(FragmentHolder fragments) {
        this.fragments = fragments;
    }

    public static void executePending(FragmentManagerHolder holder) {
        holder.fragments.execPendingActions(false);
    }
}

package app.netspeed.handlers;

import fragment.FragmentHolder;

import in.adr.netspeed.activities.NetSpeedMainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Kind 0 holders are owned by an activity and start enabled. Kind 1 holders are owned by a
 * FragmentHolder and start disabled. handler stays null until assigned.
 */
public final class ListenerHolder {
    public v4.EventHandler handler;
    public int kind;
    public Object owner;
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;

    public ListenerHolder(boolean enabled) {
        this.enabled = enabled;
        // A copy-on-write list lets listeners be iterated while others are added or removed, with
        // no ConcurrentModificationException.
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public ListenerHolder(FragmentHolder fragmentHolder) {
        this(false);
        this.kind = 1;
        this.owner = fragmentHolder;
    }

    public ListenerHolder(NetSpeedMainActivity activity) {
        this(true);
        this.kind = 0;
        this.owner = activity;
    }
}

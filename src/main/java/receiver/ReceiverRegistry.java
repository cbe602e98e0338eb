package receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A helper class to register and unregister a BroadcastReceiver at the right time and support
 * more than one listener.
 * @param <StateT> the type of state passed to the listeners
 */
public abstract class ReceiverRegistry<StateT> {
    /**
     * Volatile so a change made on one thread is seen by updateRegistration on another.
     */
    public volatile boolean listening;
    public final Context context;
    public final IntentFilter intentFilter;
    public final CoroutineDispatcher dispatcher;
    public final Set<StateListener<StateT>> listeners = new HashSet<>();
    public RegistryReceiver receiver = null;
    public abstract void onReceive(Context context, Intent intent);
    public ReceiverRegistry(CoroutineDispatcher dispatcher, IntentFilter intentFilter, Context context) {
        this.listening = false;
        this.dispatcher = dispatcher;
        this.intentFilter = intentFilter;
        // Prefers the application context so the registration does not keep a shorter-lived
        // context; falls back to the given one when that is null.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext != null ? applicationContext : context;
    }
    /**
     * Registers when anything needs events and unregisters when nothing does. The receiver is
     * non-null exactly while it is registered, so a repeated call changes nothing.
     */
    public final synchronized void updateRegistration() {
        if ((this.listening || !this.listeners.isEmpty()) && this.receiver == null) {
            this.receiver = new RegistryReceiver(this);
            context.registerReceiver(this.receiver, this.intentFilter);
        }

        if (!this.listening && this.listeners.isEmpty() && this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }

    public final synchronized void notifyListeners(StateT state) {
        // Iterate over a set copy in case listeners remove themselves when receiving events.
        for (StateListener<StateT> listener : new HashSet<>(listeners)) {
            listener.onStateUpdate(state);
        }
    }

}

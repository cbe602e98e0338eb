package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver that a ReceiverRegistry registers: it hands each broadcast to the registry.
 */
public final class RegistryReceiver extends BroadcastReceiver {
    public final ReceiverRegistry<?> registry;

    public RegistryReceiver(ReceiverRegistry<?> registry) {
        this.registry = registry;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        registry.onReceive(context, intent);
    }
}

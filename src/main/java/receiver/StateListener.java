package receiver;

/**
 * Told of each state that a ReceiverRegistry passes on.
 */
public interface StateListener<StateT> {
    void onStateUpdate(StateT state);
}

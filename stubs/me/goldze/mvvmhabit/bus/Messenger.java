// Stand-in for MVVMHabit's Messenger (me.goldze.mvvmhabit.bus), not served here: a token-keyed message
// bus between view models. Delivery is synchronous, on the sender's thread.
package me.goldze.mvvmhabit.bus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public class Messenger {

    private static final Messenger DEFAULT = new Messenger();

    /**
     * Each registration holds strong references to its recipient and callbacks until
     * unregister(recipient) removes it. MVVMHabit holds recipients only weakly.
     */
    private static final class Registration {
        final Object recipient;
        final Object token;
        final Class<?> messageClass;
        final BindingAction action;
        final BindingConsumer<Object> consumer;

        Registration(Object recipient, Object token, Class<?> messageClass, BindingAction action,
                     BindingConsumer<Object> consumer) {
            this.recipient = recipient;
            this.token = token;
            this.messageClass = messageClass;
            this.action = action;
            this.consumer = consumer;
        }
    }

    private final List<Registration> registrations = new ArrayList<>();

    public static Messenger getDefault() {
        return DEFAULT;
    }

    /** Runs action whenever sendNoMsg(token) is called. */
    public synchronized void register(Object recipient, Object token, BindingAction action) {
        registrations.add(new Registration(recipient, token, null, action, null));
    }

    /** Runs consumer whenever send(message, token) is called with a message of tClass. */
    @SuppressWarnings("unchecked")
    public synchronized <T> void register(Object recipient, Object token, Class<T> tClass, BindingConsumer<T> consumer) {
        registrations.add(new Registration(recipient, token, tClass, null, (BindingConsumer<Object>) consumer));
    }

    public void sendNoMsg(Object token) {
        for (Registration r : matching(token)) {
            if (r.action != null) {
                r.action.call();
            }
        }
    }

    public <T> void send(T message, Object token) {
        for (Registration r : matching(token)) {
            if (r.consumer != null && (message == null || r.messageClass.isInstance(message))) {
                r.consumer.call(message);
            }
        }
    }

    public synchronized void unregister(Object recipient) {
        Iterator<Registration> it = registrations.iterator();
        while (it.hasNext()) {
            if (it.next().recipient == recipient) {
                it.remove();
            }
        }
    }

    private synchronized List<Registration> matching(Object token) {
        List<Registration> result = new ArrayList<>();
        for (Registration r : registrations) {
            if (r.token == null ? token == null : r.token.equals(token)) {
                result.add(r);
            }
        }
        return result;
    }
}

// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus;

import java.util.*;
import java.util.function.Consumer;

public class EventBus {
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    public void register(Object target) {}

    public <T> void addListener(Consumer<T> listener) { listeners.add((Consumer<Object>) listener); }

    /**
     * Unlike Forge, listeners get events of any type.
     */
    public void post(Object event) { listeners.forEach(listener -> listener.accept(event)); }
}

// Stand-in for Forge's MutableHashedLinkedMap.
package net.minecraftforge.common.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class MutableHashedLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final List<Map.Entry<K, V>> entries = new ArrayList<>();
    private final Function<K, ?> strategy;

    public MutableHashedLinkedMap(Function<K, ?> strategy) {
        this.strategy = strategy;
    }

    public void put(K key, V value) {
        // Duplicate keys are appended again here; Forge's map replaces the existing entry.
        entries.add(Map.entry(key, value));
    }

    // Inserts after the entry matching after, or at the end when there is none.
    public void putAfter(K after, K key, V value) {
        for (int i = 0; i < entries.size(); i++) {
            if (strategy.apply(entries.get(i).getKey()).equals(strategy.apply(after))) {
                entries.add(i + 1, Map.entry(key, value));
                return;
            }
        }
        put(key, value);
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return entries.iterator();
    }
}

// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    public final Map<String, Object> tags = new HashMap<>();

    public boolean m_128471_(String key) {
        return Boolean.TRUE.equals(tags.get(key));
    }

    public void m_128379_(String key, boolean value) {
        tags.put(key, value);
    }

    public boolean m_128425_(String key, int type) {
        // Type ignored here; Minecraft also requires the tag's type to match.
        return tags.containsKey(key);
    }

    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag list ? list : new ListTag();
    }

    public void m_128365_(String key, Object tag) {
        tags.put(key, tag);
    }
}

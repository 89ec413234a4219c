// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public static ItemStack m_41712_(CompoundTag tag) {
        // Tag holds the Item and an Integer; Minecraft saves an id string and byte.
        return new ItemStack((Item) tag.tags.get("id"), (Integer) tag.tags.get("Count"));
    }

    public CompoundTag m_41739_(CompoundTag tag) {
        tag.tags.put("id", item);
        tag.tags.put("Count", count);
        return tag;
    }

    public Item m_41720_() {
        // Empty stacks give null here, where Minecraft gives air.
        return item;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public int m_41613_() {
        return count;
    }

    public ItemStack m_41620_(int amount) {
        ItemStack split = m_41777_();
        split.count = Math.min(amount, count);
        count -= split.count;
        return split;
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        // The tag is shared, not copied as in Minecraft.
        copy.tag = tag;
        return copy;
    }

    public boolean m_150930_(Item item) {
        return this.item == item;
    }

    public boolean m_204117_(TagKey<Item> tag) {
        return item != null && item.tags.contains(tag);
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public int m_41779_() {
        return item.m_8105_(this);
    }

    public int m_41773_() {
        return damage;
    }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        damage += amount;
        if (damage >= item.m_41462_()) {
            count--;
            onBroken.accept(entity);
        }
    }
}

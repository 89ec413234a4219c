// Stand-in for Minecraft's Ingredient.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final Predicate<ItemStack> test;

    private Ingredient(Predicate<ItemStack> test) {
        this.test = test;
    }

    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(stack -> Arrays.stream(items).anyMatch(item -> stack.m_150930_(item.m_5456_())));
    }

    public static Ingredient m_204132_(TagKey<Item> tag) {
        return new Ingredient(stack -> stack.m_204117_(tag));
    }

    @Override
    public boolean test(ItemStack stack) {
        // A null stack is not checked here; Minecraft's Ingredient returns false for it.
        return test.test(stack);
    }
}

// Stand-in for Forge's CreativeModeTabEvent.
package net.minecraftforge.event;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.MutableHashedLinkedMap;
import net.minecraftforge.eventbus.api.Event;

public class CreativeModeTabEvent extends Event {
    public static class BuildContents extends CreativeModeTabEvent {
        private final CreativeModeTab tab;
        private final MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries;

        public BuildContents(CreativeModeTab tab, MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries) {
            this.tab = tab;
            this.entries = entries;
        }

        public CreativeModeTab getTab() {
            return tab;
        }

        public MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> getEntries() {
            return entries;
        }
    }
}

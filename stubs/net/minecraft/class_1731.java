// Stand-in for CraftingResultInventory.
package net.minecraft;

public class class_1731 {
    public class_1799 stack = class_1799.EMPTY;
}

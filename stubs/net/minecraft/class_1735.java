// Stand-in for Slot.
package net.minecraft;

public record class_1735(class_1703 handler, int index) {
    public void method_7668() { handler.method_7609(); }
}

// Stand-in for ScreenHandler.
package net.minecraft;

public abstract class class_1703 {
    /**
     * Makes a new slot on each call; Minecraft returns one from the handler's slot list.
     */
    public class_1735 method_7611(int index) { return new class_1735(this, index); }
    public abstract void method_7609();
}

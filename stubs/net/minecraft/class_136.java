package net.minecraft;

/** Stand-in for Minecraft b1.7.3's PlayerInventory: its slots and the selected one. */
public class class_136 {
    public class_31[] field_746 = new class_31[36];
    public int field_747;

    public class_31 method_675() {
        return field_746[field_747];
    }

    public void method_950(int slot, class_31 stack) {
        field_746[slot] = stack;
    }
}

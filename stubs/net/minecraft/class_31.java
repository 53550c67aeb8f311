package net.minecraft;

/** Stand-in for Minecraft b1.7.3's ItemStack: item id and count. */
public class class_31 {
    public int field_751;
    public int field_753;

    public class_31(class_124 item, int count) {
        this.field_753 = item.field_461;
        this.field_751 = count;
    }
}

package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft b1.7.3's CompoundTag: a map of named values. */
public class class_8 {
    /**
     * Values are plain Java objects, not typed tags, so unlike Minecraft's this stub cannot write
     * or read binary NBT.
     */
    private final Map<String, Object> values = new HashMap<>();

    public void method_1015(String key, int value) { values.put(key, value); }
    public int method_1027(String key) { return (int) values.getOrDefault(key, 0); }
    public void method_1019(String key, String value) { values.put(key, value); }
    public String method_1031(String key) { return (String) values.getOrDefault(key, ""); }
    public void method_1021(String key, boolean value) { values.put(key, value); }
    public boolean method_1035(String key) { return (boolean) values.getOrDefault(key, false); }
    public void method_1018(String key, class_8 value) { values.put(key, value); }
    public class_8 method_1033(String key) { return (class_8) values.getOrDefault(key, new class_8()); }
    public boolean method_1023(String key) { return values.containsKey(key); }

    @Override
    public String toString() {
        return values.toString();
    }
}

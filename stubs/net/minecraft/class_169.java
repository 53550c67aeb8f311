package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Stand-in for Minecraft b1.7.3's Packet: read, write, apply on a network handler, size. */
public abstract class class_169 {
    public abstract void method_806(DataInputStream in) throws IOException;

    public abstract void method_807(DataOutputStream out) throws IOException;

    public abstract void method_808(class_240 networkHandler);

    public abstract int method_798();
}

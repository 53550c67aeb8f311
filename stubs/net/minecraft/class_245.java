package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

/**
 * Stand-in for Minecraft b1.7.3's LivingEntityRenderer: binds the entity's texture, runs the scale hook, draws the
 * model, then the decoration model for each layer the renderer accepts. Drawing records the model with the bound
 * texture and the GL colour and scale in force.
 */
public class class_245 {
    public record Draw(class_173 model, String texture, float[] colour, float scale) {
    }

    protected class_173 field_909;
    private class_173 decorationModel;
    public String texture;
    public final List<Draw> drawn = new ArrayList<>();

    public class_245(class_173 model, float shadowSize) {
        this.field_909 = model;
    }

    public void method_822(class_127 entity, double x, double y, double z, float yaw, float tickDelta) {
        GL11.glPushMatrix();
        method_2026(entity.field_1019);
        method_823(entity, tickDelta);
        draw(field_909);
        for (int layer = 0; layer < 4; layer++) {
            if (method_825(entity, layer, tickDelta)) draw(decorationModel);
        }
        GL11.glPopMatrix();
    }

    private void draw(class_173 model) {
        drawn.add(new Draw(model, texture, GL11.colour.clone(), GL11.scale));
    }

    protected void method_823(class_127 entity, float tickDelta) {
    }

    protected boolean method_825(class_127 entity, int layer, float tickDelta) {
        return false;
    }

    protected void method_815(class_173 model) {
        this.decorationModel = model;
    }

    protected void method_2026(String path) {
        this.texture = path;
    }
}

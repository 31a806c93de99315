package net.minecraft.client.renderer.entity;

import org.joml.Quaternionf;

// Stand-in for Minecraft's EntityRenderDispatcher: the camera looks straight ahead.
public class EntityRenderDispatcher {
    /**
     * Always identity; Minecraft's follows the camera.
     */
    public Quaternionf m_253208_() {
        return new Quaternionf();
    }
}

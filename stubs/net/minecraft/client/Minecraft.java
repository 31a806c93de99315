package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.player.Player;

// Stand-in for the Minecraft client.
public class Minecraft {
    /**
     * This is created at class load with no game running, unlike Minecraft's instance, which is
     * made at client start.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    private final EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();
    public final Font f_91062_ = new Font();
    public Player f_91074_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public EntityRenderDispatcher m_91290_() {
        return dispatcher;
    }
}

package net.minecraft.client.main;

import java.lang.reflect.Method;

import com.mojang.blaze3d.vertex.PoseStack;

import display_tool.DisplayTool;
import display_tool.EntityHealthRenderer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

// Stand-in for the game and Forge: loads the mod, fires events, prints what each frame drew.
public class Main {
    /**
     * Unlike the game's entry point, which launches the client, this plays a fixed event script.
     */
    public static void main(String[] args) throws Exception {
        new DisplayTool();
        Level level = new Level(true);
        Player player = new Player(level, 1);
        Minecraft.m_91087_().f_91074_ = player;
        LivingEntity zombie = new LivingEntity(level, 2, 0.6F, 1.95F, 20, 20, 2);
        LivingEntity spider = new LivingEntity(level, 3, 1.4F, 0.9F, 16, 16, 0);

        frame(player, zombie, spider);
        post(new LivingDamageEvent(zombie, 4));
        post(new LivingDamageEvent(new LivingEntity(new Level(false), 3, 1.4F, 0.9F, 16, 16, 0), 6));
        frame(zombie, spider);
        post(new LivingHealEvent(zombie, 2.5F));
        spider.setHealth(11);
        frame(zombie, spider);
        spider.setHealth(13);
        frame(spider);
        Thread.sleep(1100);
        frame(zombie, spider);
    }

    private static void frame(LivingEntity... entities) throws Exception {
        for (LivingEntity entity : entities) {
            MultiBufferSource buffer = new MultiBufferSource();
            post(new RenderLivingEvent.Post<>(entity, new PoseStack(), buffer));
            System.out.println("entity " + entity.m_19879_() + ": " + buffer.lines);
        }
    }

    private static void post(Object event) throws Exception {
        for (Method handler : EntityHealthRenderer.class.getMethods()) {
            if (handler.isAnnotationPresent(SubscribeEvent.class) && handler.getParameterTypes()[0].isInstance(event)) {
                handler.invoke(null, event);
            }
        }
    }
}

/*
 * Calls EntityHealthRenderer's static event handlers directly and compares the text each render
 * frame writes into a fresh MultiBufferSource with the expected labels. The tests expect entities
 * to be matched by id across calls, so a new LivingEntity with the same id stands for the same
 * mob. A later frame at a different health is then expected to show the change as a floating
 * number. Each test uses its own ids because the renderer's state and the Minecraft singleton's
 * player carry over between tests.
 */
package display_tool;

import static org.junit.Assert.assertEquals;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;

import org.junit.Test;

public class EntityHealthRendererTest {
    /**
     * Expected output for entity() at 15 of 20 health and 4 armour: a heart line, then a shield
     * line, each with its colour and transformed screen position.
     */
    private static final String LABEL = "❤ 15.0/20.0 #00FF00 (0.82, 2.30), 🛡 4 #808080 (0.30, 2.05)";

    /**
     * The client flag sets the Level side. Size, maximum health 20 and armour 4 are fixed, so only
     * id and current health vary.
     */
    private static LivingEntity entity(int id, float health, boolean client) {
        return new LivingEntity(new Level(client), id, 0.6F, 1.8F, health, 20, 4);
    }

    /**
     * Posts one render event and joins the drawn lines with ", ". The result is "" when nothing
     * was drawn.
     */
    private static String frame(LivingEntity entity) {
        MultiBufferSource buffer = new MultiBufferSource();
        EntityHealthRenderer.onRenderLiving(new RenderLivingEvent.Post<>(entity, new PoseStack(), buffer));
        return String.join(", ", buffer.lines);
    }

    private static String frame(int id) {
        return frame(entity(id, 15, true));
    }

    @Test
    public void labelAboveEntityButNotLocalPlayer() {
        assertEquals(LABEL, frame(1));
        // This stays set for every later test, since the singleton is shared.
        Minecraft.m_91087_().f_91074_ = new Player(new Level(true), 2);
        assertEquals("", frame(Minecraft.m_91087_().f_91074_));
    }

    @Test
    public void clientAttackAndHealthDropShowRedNumberServerEventsNothing() {
        EntityHealthRenderer.onLivingAttack(new LivingAttackEvent(entity(10, 15, true), 4));
        assertEquals(LABEL + ", -4.0 #FF0000 (0.90, 0.90)", frame(10));
        // This first frame at 17 health seeds the remembered health, so the next frame at 15
        // expects 17 - 15 = 2.0 in red.
        frame(entity(12, 17, true));
        assertEquals(LABEL + ", -2.0 #FF0000 (0.90, 0.90)", frame(12));
        // Id 13 lives in a server-side Level, so these three events are expected to add nothing.
        EntityHealthRenderer.onLivingAttack(new LivingAttackEvent(entity(13, 15, false), 4));
        EntityHealthRenderer.onLivingDamage(new LivingDamageEvent(entity(13, 15, false), 4));
        EntityHealthRenderer.onLivingHeal(new LivingHealEvent(entity(13, 15, false), 4));
        assertEquals(LABEL, frame(13));
    }

    @Test
    public void healAndHealthRiseShowGreenNumber() {
        EntityHealthRenderer.onLivingHeal(new LivingHealEvent(entity(20, 15, true), 2.5F));
        assertEquals(LABEL + ", +2.5 #00FF00 (0.90, 0.90)", frame(20));
        // This is the same as above in the other direction: 14 then 15 expects +1.0 in green.
        frame(entity(21, 14, true));
        assertEquals(LABEL + ", +1.0 #00FF00 (0.90, 0.90)", frame(21));
    }

    @Test
    public void numbersLastOneSecondHealUnderDamage() throws InterruptedException {
        EntityHealthRenderer.onLivingDamage(new LivingDamageEvent(entity(30, 15, true), 4));
        EntityHealthRenderer.onLivingHeal(new LivingHealEvent(entity(30, 15, true), 2));
        // At 700 ms both numbers are still expected, and the later heal is drawn lower (y 0.65
        // against 0.90).
        Thread.sleep(700);
        assertEquals(LABEL + ", -4.0 #FF0000 (0.90, 0.90), +2.0 #00FF00 (0.90, 0.65)", frame(30));
        // At 1100 ms in total both numbers are expected gone, so their lifetime lies between 0.7
        // and 1.1 seconds.
        Thread.sleep(400);
        assertEquals(LABEL, frame(30));
    }
}

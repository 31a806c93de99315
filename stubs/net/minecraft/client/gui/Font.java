package net.minecraft.client.gui;

import net.minecraft.client.renderer.MultiBufferSource;

import org.joml.Matrix4f;
import org.joml.Vector3f;

// Stand-in for Minecraft's Font: each text drawn, its colour and place, is a line in the buffer.
public class Font {
    private static final int CHAR_WIDTH = 6;

    public enum DisplayMode { NORMAL }

    /**
     * Six per character; Minecraft measures each glyph.
     */
    public int m_92895_(String text) {
        return text.length() * CHAR_WIDTH;
    }

    public void m_271703_(String text, float x, float y, int color, boolean shadow, Matrix4f matrix,
                          MultiBufferSource buffer, DisplayMode mode, int background, int light) {
        Vector3f at = matrix.transformPosition(new Vector3f(x, y, 0));
        buffer.lines.add(String.format("%s #%06X (%.2f, %.2f)", text, color, at.x, at.y));
    }
}

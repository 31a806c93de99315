package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's MultiBufferSource: the lines one frame drew.
public class MultiBufferSource {
    public final List<String> lines = new ArrayList<>();
}

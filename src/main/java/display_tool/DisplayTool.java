/*
 * Marks an otherwise empty class as the mod with id display_tool.
 */
package display_tool;

import net.minecraftforge.fml.common.Mod;

@Mod("display_tool")
public class DisplayTool {
}

// Example host: does Forge's part, then crafts each supported armor up tier by tier.
package example;

import java.nio.file.Path;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.launcher.MixinLauncher;
import org.torsarel.torsarel_api.torsarel_api_main;
import org.torsarel.updatable_armor.Updatable_armor;
import oshi.util.tuples.Pair;

public class Example {
    public static Level start(Path gameDir) throws Exception {
        // Must come first: the agent's transformer only rewrites net/minecraft classes loaded
        // after it is installed.
        MixinLauncher.start();
        // Built before loadConfigs, which loads only configs already registered with the loading
        // context.
        new Updatable_armor();
        FMLJavaModLoadingContext.get().loadConfigs(gameDir.resolve("config"));
        Level level = new Level();
        // Parses every recipe resource the registered packs serve; the test expects one upgrade
        // recipe per supported armor.
        for (String name : torsarel_api_main.listResources("recipes")) {
            level.addRecipe(torsarel_api_main.readResource(name));
        }
        return level;
    }

    public static ItemStack craft(Level level, String material, ItemStack centre) {
        CraftingContainer grid = new CraftingContainer();
        for (int slot = 0; slot < 9; slot++) {
            // Slot 4 is the centre, so the stack sits inside eight material items, the DDD/DCD/DDD
            // shape of the upgrade recipes.
            grid.m_6836_(slot, slot == 4 ? centre : new ItemStack(Item.byId(material)));
        }
        ResultContainer result = new ResultContainer();
        new CraftingMenu().slotsChanged(level, new Player(), grid, result);
        return result.m_8020_(0);
    }

    public static void main(String[] args) throws Exception {
        Level level = start(Path.of(args[0]));
        for (Pair<String, String> armor : Updatable_armor.supportedArmors.values()) {
            ItemStack stack = new ItemStack(Item.byId(armor.getA()));
            // Damage 10 shows in the printout whether damage carries over.
            stack.m_41721_(10);
            // Crafts each result again until the empty stack comes back, which the test sees past
            // MaxTier.
            while ((stack = craft(level, armor.getB(), stack)) != ItemStack.f_41583_) {
                System.out.println(stack.m_41786_() + "\ntier " + stack.m_41783_().m_128451_("tier") + ", damage " + stack.m_41773_()
                        + ", " + stack.m_41638_(((ArmorItem) stack.m_41720_()).m_40402_()).get(Attributes.f_22284_));
            }
        }
    }
}

// Stand-in for the game's launcher: starts the part as the game and Fabric Loader do, then plays the
// actions read from standard input (see README.md).
package net.minecraft.client.main;

import com.minelittlepony.common.client.gui.GameGui;
import com.minelittlepony.common.client.gui.element.Slider;
import com.mojang.brigadier.CommandDispatcher;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class Main {
    public static void main(String[] args) throws Exception {
        Host.start(args);
        Minecraft client = new Minecraft();
        LocalPlayer player = client.player;
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        for (ClientCommandRegistrationCallback callback : ClientCommandRegistrationCallback.EVENT.listeners) {
            // Passes null where Fabric API passes the game's registry access.
            callback.register(dispatcher, null);
        }
        List<ModMenuApi> modMenu = Host.entrypoints("modmenu", ModMenuApi.class);

        Map<String, Entity> entities = Map.of("zombie", new Monster("zombie"), "cow", new Entity("cow"),
                "player", new Player("player"), "item_frame", new ItemFrame("item_frame"),
                "armor_stand", new ArmorStand("armor_stand"));
        Map<String, Item> items = Map.of("sword", new SwordItem(), "axe", new AxeItem(), "stick", new Item());

        Map<String, Consumer<String[]>> actions = new HashMap<>();
        actions.put("key", a -> Host.known(KeyBindingHelper.KEYS.get(a[1])).press());
        actions.put("tick", a -> {
            for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
                // Fires only END_CLIENT_TICK, once per tick asked for (one if no count is given),
                // with none of the game's other tick work.
                ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
            }
        });
        actions.put("look", a -> client.hitResult = a[1].equals("none") ? null
                : a[1].equals("block") ? new HitResult() : new EntityHitResult(Host.known(entities.get(a[1]))));
        actions.put("hold", a -> player.mainHand = new ItemStack(a[1].equals("empty") ? null : Host.known(items.get(a[1])),
                a.length > 2 ? Integer.parseInt(a[2]) : 0, a.length > 2 ? Integer.parseInt(a[3]) : 0));
        actions.put("shield", a -> player.useItem = Host.on(a[1]) ? new ItemStack(new ShieldItem(), 0, 0) : null);
        actions.put("face", a -> player.facing = Direction.valueOf(a[1].toUpperCase(Locale.ROOT)));
        actions.put("yaw", a -> player.headYaw = Float.parseFloat(a[1]));
        actions.put("cooldown", a -> player.cooldown = Float.parseFloat(a[1]));
        actions.put("spectator", a -> player.spectator = Host.on(a[1]));
        actions.put("modmenu", a -> {
            client.setScreen(modMenu.get(0).getModConfigScreenFactory().create(client.screen));
            render(client);
        });
        actions.put("click", a -> {
            ((GameGui) Host.known(client.screen)).buttons.get(Integer.parseInt(a[1])).click();
            render(client);
        });
        actions.put("slide", a -> {
            ((Slider) ((GameGui) Host.known(client.screen)).buttons.get(Integer.parseInt(a[1]))).slide(Float.parseFloat(a[2]));
            render(client);
        });
        FabricClientCommandSource source = message -> player.displayClientMessage(message, false);
        Host.play(actions, dispatcher, source);
    }

    private static void render(Minecraft client) {
        if (client.screen != null) {
            System.out.println("screen " + client.screen.getTitle().getString());
            // Draws only after the modmenu, click and slide actions, with the mouse at 0,0 and no
            // partial tick, where the game draws each frame.
            client.screen.render(new GuiGraphics(), 0, 0, 0);
        }
    }
}

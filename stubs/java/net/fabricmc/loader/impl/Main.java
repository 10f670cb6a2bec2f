// Stand-in for the game's start (Fabric's Knot client main): boots the stand-in host and drives it from standard input.
package net.fabricmc.loader.impl;

import java.io.*;
import java.util.stream.Collectors;
import net.minecraft.class_2168;
import net.minecraft.class_4185;

public final class Main {
    private static int seen;
    private static String hud = "", screen = "closed";

    // "/cmd" runs a command as the operator player; "key <translation key>", "click <label>", "type <text>", "tick <n>".
    public static void main(String[] args) throws IOException {
        Launcher.boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; printChanges()) {
            line = line.strip();
            String[] words = line.split(" ", 2);
            String arg = words.length > 1 ? words[1] : "";
            try {
                if (line.startsWith("/")) {
                    class_2168 source = Launcher.run(line, 4);
                    source.feedback.forEach(f -> System.out.println("[feedback] " + f));
                    source.errors.forEach(e -> System.out.println("[error] " + e));
                    seen = Launcher.player.messages.size(); // their copies in the player's chat
                } else switch (words[0]) {
                    case "key" -> Launcher.key(arg);
                    case "click" -> Launcher.click(arg);
                    case "type" -> Launcher.type(arg);
                    case "tick" -> { for (int i = arg.isEmpty() ? 1 : Integer.parseInt(arg); i > 0; i--) Launcher.tick(); }
                    case "" -> {}
                    default -> throw new IllegalArgumentException("Unknown input: " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("[error] " + e.getMessage());
            }
        }
    }

    private static void printChanges() {
        var p = Launcher.player;
        for (; seen < p.messages.size(); seen++) System.out.println((p.overlays.get(seen) ? "[actionbar] " : "[chat] ") + p.messages.get(seen).getString());
        String h = String.join(" | ", Launcher.hud), sc = Launcher.client.field_1755 == null ? "closed" : Launcher.client.field_1755.method_25440().getString() + ": "
                + Launcher.client.field_1755.method_25396().stream().filter(c -> c instanceof class_4185).map(c -> ((class_4185) c).method_25369().getString()).collect(Collectors.joining(" | "));
        if (!h.equals(hud)) System.out.println("[hud] " + (hud = h));
        if (!sc.equals(screen)) System.out.println("[screen] " + (screen = sc));
    }
}

// Stand-in for Minecraft's net.minecraft.client.world.ClientWorld (class_638): shares the server world's entity list and block map.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_3218 server) { super(server.entities, server.blocks, true); }
}

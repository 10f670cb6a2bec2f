package com.zalbelix.kombatai;
// PLACEHOLDER (lead): replaced by the owning helper.
public final class TrainingMemoryManager {
    public static void load() {}
}

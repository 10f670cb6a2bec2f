// Stand-in for Fabric Loader's Environment: a marker; the stand-in host loads both sides in one process.
package net.fabricmc.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
public @interface Environment {
    EnvType value();
}

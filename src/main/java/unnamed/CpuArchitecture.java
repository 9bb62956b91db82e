/*
 * Lists CPU architectures and maps four ABI name strings to them. Architectures without an entry,
 * such as PPC, have no ABI name.
 */
package unnamed;

import java.util.HashMap;

public enum CpuArchitecture {
    X86_32,
    X86_64,
    ARM_UNKNOWN,
    PPC,
    PPC64,
    ARMV6,
    ARMV7,
    UNKNOWN,
    ARMV7S,
    ARM64;

    public static final HashMap abiNameMap = new HashMap(4);

    static {
        abiNameMap.put("armeabi-v7a", ARMV7);
        abiNameMap.put("armeabi", ARMV6);
        abiNameMap.put("arm64-v8a", ARM64);
        abiNameMap.put("x86", X86_32);
    }
}

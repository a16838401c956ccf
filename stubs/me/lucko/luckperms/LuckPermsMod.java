// Stand-in for the LuckPerms mod: serves the LuckPerms API with each player's nodes; a node that is not set is UNDEFINED.
package me.lucko.luckperms;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.cacheddata.CachedDataManager;
import net.luckperms.api.cacheddata.CachedPermissionData;
import net.luckperms.api.model.user.User;
import net.luckperms.api.platform.PlayerAdapter;
import net.luckperms.api.util.Tristate;
import net.minecraft.class_3222;

public final class LuckPermsMod {
    private final Map<UUID, Map<String, Boolean>> nodes = new HashMap<>();

    public void setPermission(UUID player, String node, boolean value) {
        nodes.computeIfAbsent(player, id -> new HashMap<>()).put(node, value);
    }

    // LuckPerms registers itself through the provider's internal register method.
    public void register() throws ReflectiveOperationException {
        Method register = LuckPermsProvider.class.getDeclaredMethod("register", LuckPerms.class);
        register.setAccessible(true);
        register.invoke(null, answer(LuckPerms.class, "getPlayerAdapter", adapterArgs ->
                answer(PlayerAdapter.class, "getUser", userArgs -> user(((class_3222) userArgs[0]).method_5667()))));
    }

    private User user(UUID player) {
        return answer(User.class, "getCachedData", cacheArgs ->
                answer(CachedDataManager.class, "getPermissionData", dataArgs ->
                        answer(CachedPermissionData.class, "checkPermission", checkArgs ->
                                Tristate.of(nodes.getOrDefault(player, Map.of()).get((String) checkArgs[0])))));
    }

    // An implementation of the API type that answers the one method the mod calls on it.
    private static <T> T answer(Class<T> type, String method, Function<Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, called, args) -> {
            if (called.getName().equals(method)) return answer.apply(args);
            throw new UnsupportedOperationException(type.getSimpleName() + "." + called.getName() + " is not served by the stand-in");
        }));
    }
}

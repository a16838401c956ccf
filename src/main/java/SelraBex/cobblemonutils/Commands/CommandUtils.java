/*
 * Looks up a node in a LuckPerms user's cached permissions; an unset node counts as denied.
 */
package SelraBex.cobblemonutils.Commands;

import net.luckperms.api.model.user.User;

public class CommandUtils {
    public static boolean hasPermission(User user, String permissionNode) {
        return user.getCachedData()
                .getPermissionData()
                .checkPermission(permissionNode)
                .asBoolean();
    }
}

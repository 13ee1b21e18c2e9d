/*
 * Bukkit listener that lets operators put up "[RA]" signs and lets players right-click them to buy
 * membership of a WorldGuard region. signCreate checks the region, price and optional requirement
 * lines when the sign is written, then stores the price with a "$" prefix. signClick reads the
 * same lines back, checks them again, enforces the requirement and the player's balance, takes the
 * money, adds the player to the region's members and updates permission groups. Both handlers go
 * through the static Main.wg, Main.economy and Main.permission fields.
 */
package dk.garnenex;

import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Keeps only the plugin reference; all region, economy and permission access goes through Main's
 * static fields.
 */
public class BlockPlacedEvent implements Listener {

    @SuppressWarnings("unused")
    private Main plugin;

    public BlockPlacedEvent(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void signCreate(SignChangeEvent event) {
        Player player = event.getPlayer();
        Block sign = event.getBlock();
        String[] line = event.getLines();

        // The match ignores case, so "[ra]" also counts; signs with any other first line are left
        // untouched.
        if(line[0].equalsIgnoreCase("[RA]")) {
            if(!player.isOp()) {
                player.sendMessage(ChatColor.YELLOW + "[RA]" + "You have to be OP to do this!");
                sign.breakNaturally();
                return;
            }

            String region = line[1];
            String price = line[2];
            String required_region = line[3];

            // The region is looked up in the writer's world, and signClick uses the clicker's
            // world, so the sign and its region must share a world.
            ProtectedRegion theRegion = Main.wg.getRegionManager(player.getWorld()).getRegion(region);
            if(theRegion == null) {
                player.sendMessage(ChatColor.YELLOW + "[RA]" + "The region doesn't exist!");
                sign.breakNaturally();
                return;
            }

            // A required region starting with "!" names a permission group instead of a region
            if(!required_region.isEmpty() && !required_region.startsWith("!")) {
                ProtectedRegion theRequired_region = Main.wg.getRegionManager(player.getWorld()).getRegion(required_region);
                if(theRequired_region == null) {
                    player.sendMessage(ChatColor.YELLOW + "[RA]" + "The required region doesn't exist!");
                    sign.breakNaturally();
                    return;
                }
            }

            // The empty check comes first so an empty line gets its own message instead of the
            // parse error below.
            if(price.isEmpty()) {
                player.sendMessage(ChatColor.YELLOW + "[RA]" + "You need to enter a price!");
                sign.breakNaturally();
                return;
            }

            // The parse only validates; its value is discarded and the text is stored as written.
            try {
                Double.parseDouble(price);
            } catch (Exception e) {
                player.sendMessage(ChatColor.YELLOW + "[RA]" + "The price has to be a number!");
                sign.breakNaturally();
                return;
            }

            // For example, "12.50" is stored as "$12.50", which signClick strips again before
            // parsing.
            event.setLine(2,"$" + price);
            player.sendMessage(ChatColor.YELLOW + "[RA]" + "You have successfully created a RegionMembership purchase sign!");
        }
    }

    @EventHandler
    public void signClick(PlayerInteractEvent e) {
        // The material test guards the cast to Sign on the next line.
        if(e.getAction() == Action.RIGHT_CLICK_BLOCK && (e.getClickedBlock().getType() == Material.SIGN || e.getClickedBlock().getType() == Material.SIGN_POST || e.getClickedBlock().getType() == Material.WALL_SIGN)) {
            Sign s = (Sign) e.getClickedBlock().getState();
            if(s.getLine(0).equalsIgnoreCase("[RA]")) {
                Player player = e.getPlayer();

                String region = s.getLine(1);
                // Stored lines carry the "$" that signCreate prepended; whitespace and "$" are
                // stripped so the rest parses as signCreate checked it, e.g. "$12.50" becomes
                // "12.50" and "$1.5e1" becomes "1.5e1". Other symbols are kept and would make
                // parseDouble throw.
                String price = s.getLine(2).replaceAll("[\\s$]","");
                String required_region = s.getLine(3);

                // Checked again at click time because the region may have been removed after the
                // sign was made; breaking the sign stops further use.
                ProtectedRegion theRegion = Main.wg.getRegionManager(player.getWorld()).getRegion(region);
                if(theRegion == null) {
                    player.sendMessage(ChatColor.YELLOW + "[RA]" + "The region doesn't exist anymore. Contact the admins!");
                    s.getBlock().breakNaturally();
                    return;
                }
                ProtectedRegion theRequired_region = null;

                if(!required_region.isEmpty() && !required_region.startsWith("!")) {
                    theRequired_region = Main.wg.getRegionManager(player.getWorld()).getRegion(required_region);
                    if(theRequired_region == null) {
                        player.sendMessage(ChatColor.YELLOW + "[RA]" + "The required region doesn't exist!");
                        s.getBlock().breakNaturally();
                        return;
                    }
                }

                // Done before the requirement and payment checks so existing members are never
                // charged.
                if(theRegion.isMember(player.getName())) {
                    player.sendMessage(ChatColor.YELLOW + "[RA]" + "You are already a member of this region!");
                    return;
                }

                if(theRequired_region != null && !theRequired_region.isMember(player.getName()) && !required_region.startsWith("!")) {
                    player.sendMessage(ChatColor.YELLOW + "[RA]" + "You have to become a member of " + required_region + " to buy access to this one.");
                    return;
                }

                // The text after "!" is the group name; with no permission service the purchase is
                // refused.
                if(required_region.startsWith("!")) {
                    String required_group = required_region.substring(1);
                    if(Main.permission == null || !Main.permission.playerInGroup(player, required_group)) {
                        player.sendMessage(ChatColor.YELLOW + "[RA]" + "You have to become a member of " + required_group + " to buy access to this one.");
                        return;
                    }
                }

                double dbl_price = Double.parseDouble(price);
                double balance = Main.economy.getBalance(player.getName());

                // A balance equal to the price passes, e.g. 12.50 against 12.50 leaves 0 after
                // withdrawal.
                if(balance < dbl_price) {
                    player.sendMessage(ChatColor.YELLOW + "[RA]" + "You doesn't have enough money :(");
                    return;
                }

                Main.economy.withdrawPlayer(player.getName(),dbl_price);

                // The member set is read, extended and written back with setMembers.
                DefaultDomain dd = theRegion.getMembers();
                dd.addPlayer(player.getName());
                theRegion.setMembers(dd);

                // Group names follow region ids: the required region's group or the "!" group is
                // dropped and the bought region's id added. Any exception is swallowed, so payment
                // and membership stand even if the group change fails.
                try {
                    if(theRequired_region != null && Main.permission != null) {
                        Main.permission.playerRemoveGroup(player,theRequired_region.getId());
                    } else if (required_region.startsWith("!") && Main.permission != null) {
                        Main.permission.playerRemoveGroup(player,required_region.substring(1,required_region.length()));
                    }
                    Main.permission.playerAddGroup(player,theRegion.getId());
                } catch (Exception ex) {}

                player.sendMessage(ChatColor.YELLOW + "[RA]" + "You are now a member of " + theRegion.getId());
                checkRegion(player);
            }
        }
    }

    /**
     * Scans every region in the player's world and returns the one with the highest priority the
     * player belongs to, or null if none. Because the comparison is strict, ties keep the first
     * region met; priorities 3 then 7 give the 7 region, and 5 then 5 keep the first.
     */
    private ProtectedRegion checkRegion(Player player) {
        Map<String, ProtectedRegion> regions = Main.wg.getRegionManager(player.getWorld()).getRegions();
        ProtectedRegion result = null;
        for(ProtectedRegion aRegion : regions.values()) {
            if(aRegion.isMember(player.getName())) {
                if(result == null) {
                    result = aRegion;
                    continue;
                }
                if(aRegion.getPriority() > result.getPriority()) {
                    result = aRegion;
                }
            }
        }
        return result;
    }
}

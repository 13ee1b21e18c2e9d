/*
 * Runs the console-driven server end to end with scripted input and compares what it prints. One
 * test checks which sign texts an op may create and what happens to rejected signs. The other
 * checks the buying rules when a player clicks signs.
 */
package dk.garnenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class SignTest {

    /**
     * Returns everything printed during one run; System.out is swapped back only after main
     * returns, because the server prints its results there.
     */
    private String server(String input) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Every run starts with an op, a player bob and regions a, b and c with priorities 1 to 3,
        // followed by the test's own commands.
        System.setIn(new ByteArrayInputStream(("join op op\njoin bob\nregion a 1\nregion b 2\nregion c 3\n" + input).getBytes()));
        System.setOut(new PrintStream(printed));
        Bukkit.main(new String[0]);
        System.setOut(out);
        return printed.toString();
    }

    @Test
    public void opCreatesSignAndRejectedSignsBreak() throws Exception {
        // An accepted sign keeps its type and gets a $ before the price, as $10 on s1, even with
        // the header typed as [ra]; each rejected one turns to AIR with its text unchanged, and
        // the chat prefix reads [RA] once color codes are stripped.
        assertEquals("op < [RA]You have successfully created a RegionMembership purchase sign!\n"
            + "block s1: SIGN_POST [ra]|A|$10|!vip\n"
            + "bob < [RA]You have to be OP to do this!\nblock s2: AIR [RA]|a|10|\n"
            + "op < [RA]The region doesn't exist!\nblock s3: AIR [RA]|x|10|\n"
            + "op < [RA]The required region doesn't exist!\nblock s4: AIR [RA]|a|10|x\n"
            + "op < [RA]You need to enter a price!\nblock s5: AIR [RA]|a||\n"
            + "op < [RA]The price has to be a number!\nblock s6: AIR [RA]|a|ten|\n",
            server("sign op s1 [ra]|A|10|!vip\nsign bob s2 [RA]|a|10|\nsign op s3 [RA]|x|10|\n"
            + "sign op s4 [RA]|a|10|x\nsign op s5 [RA]|a||\nsign op s6 [RA]|a|ten|\n"));
    }

    @Test
    public void playerBuysMembershipOnlyWhenAllowed() throws Exception {
        // Traced: with 0 money s1 is refused; after 50 is added, s2 needs region a and s3 needs
        // group vip; s1 then costs 30, leaving 20; s2 priced 1.5e1, so 15, leaves 5 and swaps a
        // for b; s3 for 5 leaves 0 and drops vip.
        String out = server("sign op s1 [RA]|a|30|\nsign op s2 [RA]|b|1.5e1|a\nsign op s3 [RA]|c|5|!vip\nclick bob s1\nmoney bob 50\n"
            + "click bob s2\nclick bob s3\nclick bob s1\nclick bob s1\nclick bob s2\ngroup bob vip\nclick bob s3\n");
        assertTrue(out, out.endsWith("bob < [RA]You doesn't have enough money :(\nbob has 50.0\n"
            + "bob < [RA]You have to become a member of a to buy access to this one.\n"
            + "bob < [RA]You have to become a member of vip to buy access to this one.\n"
            + "bob has 20.0\nbob joins a\nbob < [RA]You are now a member of a\n"
            + "bob < [RA]You are already a member of this region!\n"
            + "bob has 5.0\nbob leaves a\nbob joins b\nbob < [RA]You are now a member of b\n"
            + "bob joins vip\nbob has 0.0\nbob leaves vip\nbob joins c\nbob < [RA]You are now a member of c\n"));
    }
}

/*
 * Runs three root checks in order and returns true on the first one that hits: a decoded marker in
 * Build.TAGS, any of ten decoded file paths that exists, or a decoded command that prints any
 * output. The first two checks stop early, so the command runs only when neither finds anything.
 */
package app.util;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;

import strings.StringResolver;

public class RootDetector {
	public static boolean isRooted() {

        // get from build info
        String buildTags = Build.TAGS;
        if (buildTags != null && buildTags.contains(StringResolver.decode(new byte[]{}, ""))) {
            return true;
        }

        // check whether any of the known files is present
        String[] paths = {
                StringResolver.decode(new byte[]{}, ""), StringResolver.decode(new byte[]{}, ""),
                StringResolver.decode(new byte[]{}, ""),
                StringResolver.decode(new byte[]{}, ""),
                StringResolver.decode(new byte[]{}, ""),
                StringResolver.decode(new byte[]{}, ""),
                StringResolver.decode(new byte[]{}, ""),
                StringResolver.decode(new byte[]{}, ""), StringResolver.decode(new byte[]{}, ""),
                StringResolver.decode(new byte[]{}, "")};
        try {
            for (String path : paths) {
                // An exception during the file scan is printed and skipped, so the remaining paths
                // are not checked and the command check still runs.
                if (new File(path).exists()) return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // try executing commands
        ArrayList<String> data = runCommand(new String[]{StringResolver.decode(new byte[]{}, ""), StringResolver.decode(new byte[]{}, "")});
        // Any output line at all counts as rooted, while empty output, or a null list from a
        // failed exec, counts as not rooted.
        return (data != null && data.size()>0);
    }

    private static ArrayList<String> runCommand(String[] command){
        ArrayList<String> output = new ArrayList<String>();
        Process p = null;
        try {
            p = Runtime.getRuntime().exec(command);
        } catch (Exception e) {
            // Null here means the command could not be started, which the caller treats the same
            // as no output.
            return null;
        }
        BufferedReader input =
                new BufferedReader(new InputStreamReader(p.getInputStream()));

        // read the output from the command
        try {
            String line = null;
            while ((line = input.readLine()) != null) {
                output.add(line);
            }
        }
        catch (Exception e) {
            // If a read fails partway through, the lines read so far are still returned.
            e.printStackTrace();
        }
        // The process is destroyed only after its output has been read to the end or a read has
        // failed.
        p.destroy();

        return output;
    }
}

/*
 * Reads a whole text file into one String with a FileReader.
 */
package hexagon.skywars.xml.utils;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class fileReader {

    public static String read(File file){

        String ret = "";

        try (FileReader textFileReader = new FileReader(file)) {
            int numberOfCharsRead;
            char[] buffer = new char[8096];

            numberOfCharsRead = textFileReader.read(buffer);
            while (numberOfCharsRead != -1) {
                // Copy only the chars this read filled, since a short final read leaves old chars
                // after them.
                ret += String.valueOf(buffer, 0, numberOfCharsRead);
                numberOfCharsRead = textFileReader.read(buffer);
            }
        } catch (IOException e) {}

        // After an IOException this holds the text read so far, or is empty if opening failed.
        return ret;
    }
}

/*
 * Loads check records from a JSON-lines file by decoding each line into a CheckData and appending
 * it to list. The path is resolved against the working directory.
 */
package org.dalrozo.jaddress.util.checker;

import java.io.BufferedReader;
import java.io.FileReader;
import java.nio.charset.Charset;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.arnx.jsonic.JSON;

public class SuffixCheckerResults {

	private Path data = Path.of("src/main/resources/SuffixChecker.json");
	List<CheckData> list = new ArrayList<>();
	
	
	public boolean load() {
		
		try (BufferedReader bufferedReader = new BufferedReader(new FileReader(data.toFile() ,Charset.forName("utf8")))) {

			String line;
			while ((line = bufferedReader.readLine()) != null) {

				list.add(JSON.decode(line, CheckData.class));
			}
			return true;
		}catch (Exception e) {
			// Lines decoded before a failure stay in list, and every successful call appends the
			// whole file again.
			e.printStackTrace();
			return false;
		}
	}
}

/*
 * Reads a tab-separated address file from the main subproject's test resources, parses each line
 * into an address and stores it in MySQL through MySqlUtil. Each line gives a postal code followed
 * by received address fields, and the first failure to parse or store stops the run.
 */
package org.dalrozo.jaddress.dao.mysql;

import com.zaxxer.hikari.HikariConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.dalrozo.jaddress.GradleStructure;
import org.dalrozo.jaddress.ProjectContext;
import org.dalrozo.jaddress.SubProjects;
import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.parser.AddressContext;
import org.dalrozo.jaddress.parser.AddressParser;
import org.dalrozo.jaddress.parser.AddressParserImpl;
import org.dalrozo.jaddress.parser.DataAccessContext;
import org.dalrozo.jaddress.parser.DataAccessContextFactory;
import org.dalrozo.jaddress.parser.ParsingContext;
import org.dalrozo.util.collection.ID;

public class Load {

  static Logger logger = LoggerFactory.getLogger(Load.class);

  public static void main(String[] args) {

    // The database URL is required; with no arguments this throws before the try, so the exit call
    // below is not reached.
    String url = args[0];

    DataAccessContext dataAccessContext = DataAccessContextFactory.get();
    AddressParser addressParser = new AddressParserImpl();
    MySqlUtil mySqlUtil =
    new MySqlUtil(url, new HikariConfig());

    Path path =
        ProjectContext.getPath(
            SubProjects.main, GradleStructure.testResources, "testAddress.tsv");


    int status = 1;
    try {
    try (BufferedReader br = Files.newBufferedReader(path); ) {
      String text;
      // Counts lines from 1, including skipped ones, so log messages point at the file line.
      int i = 0;
      while ((text = br.readLine()) != null) {
        i++;
        List<String> splilted = Arrays.asList(text.split("\t"));
        // A line needs the code plus at least one field; a line with no tab is logged and skipped.
        if (splilted.size() < 2) {
          logger.warn(String.format("bad data:[%d]:%s", i, text));
          continue;
        }
        List<String> recieved = splilted.subList(1, splilted.size());
        AddressContext addressContext =
            new AddressContext(
                ID.generate(), new 郵便番号(splilted.get(0)), recieved);

        ParsingContext parsingContext = new ParsingContext(dataAccessContext, addressContext);
        
        try {
          // An error is logged with its line number and rethrown; because System.exit runs in
          // finally, that log entry is the only record and the process ends with status 1.
          mySqlUtil.insertOrUpdate(addressParser.parse(parsingContext));
        } catch (Exception e) {
          logger.error("load:"+i,e);
          throw e;
        }
      }
      status = 0;
    } catch (IOException e) {
      // A read failure is only printed, leaving status at 1.
      e.printStackTrace();
    }
    }finally {
      // The process exits with status 0 only when every line was read and stored.
      System.exit(status);
    }
  }
}

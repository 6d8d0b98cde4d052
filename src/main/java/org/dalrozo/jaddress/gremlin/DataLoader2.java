/*
 * Loads test addresses into the graph. Each line of testAddress.tsv under the main project's test
 * resources is parsed with the given AddressParser, and the resulting address context is written
 * through a GremlinUtil on the same traversal source g.
 */
package org.dalrozo.jaddress.gremlin;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.tinkerpop.gremlin.process.traversal.dsl.graph.GraphTraversalSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.dalrozo.jaddress.GradleStructure;
import org.dalrozo.jaddress.ProjectContext;
import org.dalrozo.jaddress.SubProjects;
import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.parser.AddressContext;
import org.dalrozo.jaddress.parser.AddressParser;
import org.dalrozo.jaddress.parser.DataAccessContext;
import org.dalrozo.jaddress.parser.ParsingContext;
import org.dalrozo.util.collection.ID;

public class DataLoader2 {
  
  Logger logger = LoggerFactory.getLogger(this.getClass());

  public List<String> load(GraphTraversalSource g , DataAccessContext dataAccessContext , AddressParser addressParser) throws IOException {

    logger.info("start");
    List<String> errors = new ArrayList<String>();
    GremlinUtil gremlinUtil = new GremlinUtil(g);

    Path path = ProjectContext.getPath(SubProjects.main , GradleStructure.testResources , "testAddress.tsv" );

    try(BufferedReader br = Files.newBufferedReader(path);){

      int lineNo = 0;
      String text = null;

      // lineNo counts every physical line, including skipped ones, so the numbers in warnings and
      // errors match the file.
      while((text = br.readLine()) != null){

        lineNo++;
        List<String> columns = Arrays.asList(text.split("\t"));
        // Split drops trailing empty fields, so "5730084\t" gives one column and is skipped as bad
        // data; the first column is the postal code, and at least one input must follow it.
        if(columns.size() < 2) {
          logger.warn(String.format("bad data:[%d]:%s" , lineNo , text));
          continue;
        }

        List<String> inputs = columns.subList(1, columns.size());

        AddressContext request = new AddressContext(ID.generate() , new 郵便番号(columns.get(0)) , inputs);
        ParsingContext parsingContext = new ParsingContext(dataAccessContext , request);

        try {
          addressParser.parse(parsingContext);
          gremlinUtil.create(parsingContext.addressContext);
        }catch(Exception e) {
          logger.error("load:" + lineNo , e);
          errors.add(text);
          // The exception is rethrown after logging, so the first failing line ends the whole load
          // and later lines are not read.
          throw e;
        }
      }
    }

    logger.info("end");
    return errors;
  }

}

/*
 * Reads a tab-separated address file from the main subproject's test resources and writes each
 * parsed line into the graph. Each line is split into a 郵便番号 and address parts, parsed by the
 * shared AddressParser, and then handed to GremlinUtil.create. Lines with fewer than two fields
 * are logged and skipped. The same DataAccessContext and AddressParser serve every line and every
 * call to load. The first line that fails to parse or store stops the whole load.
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

	Logger logger = LoggerFactory.getLogger(getClass());
	
	DataAccessContext dataAccessContext = new DataAccessContext();
	AddressParser addressParser = new AddressParser();

	public List<String> load(GraphTraversalSource g) throws IOException{
		
		logger.info("start");

		List<String> errors = new ArrayList<>();
		
		GremlinUtil gremlinUtil = new GremlinUtil(g);
		
		Path path = ProjectContext.getPath(SubProjects.main, GradleStructure.testResources, "testAddress.tsv");

		try(BufferedReader br = Files.newBufferedReader(path);) {
			String text;
			// One-based line counter used only in log messages; skipped lines are counted too, so
			// the numbers match the file's own line numbers.
			int i = 0;

			while ((text = br.readLine()) != null) {
				
				i++;

				// String.split drops trailing empty strings, so "a\tb\t\t" gives [a, b]; the
				// fixed-size list from Arrays.asList is only read, never resized.
				List<String> list = Arrays.asList(text.split("\t"));
				
				// A line with no tab, such as "542-0082", yields one field and is skipped with a
				// warning instead of failing.
				if(list.size() < 2){
					logger.warn(String.format("bad data:[%d]:%s", i , text));
					continue;
				}

				// Field 0 becomes the 郵便番号 and the rest are the address parts. For
				// example, "a\tb\tc" gives "a" and [b, c].
				List<String> list2 = list.subList(1, list.size());

				// Each line gets a freshly generated ID.
				AddressContext addressContext1 = new AddressContext(
						ID.generate(), 
						new 郵便番号(list.get(0)), 
						list2);
				
				ParsingContext parsingContext = new ParsingContext(dataAccessContext, addressContext1);
				
				try {

					addressParser.parse(parsingContext);
					
					// create reads addressContext from the same ParsingContext that parse has just
					// worked on, so the order of these two calls matters.
					gremlinUtil.create(parsingContext.addressContext);
					
				} catch (Exception e) {
					logger.error("load:"+i , e);
					errors.add(text);
					
					// Rethrowing ends the loop at the first bad line; try-with-resources still
					// closes the reader.
					throw e;
				}
			}			
		} 
		
		logger.info("end");

		return errors;
	}	
}

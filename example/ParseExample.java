import java.util.Arrays;

import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.parser.AddressContext;
import org.dalrozo.jaddress.parser.AddressParserImpl;
import org.dalrozo.jaddress.parser.DataAccessContextFactory;
import org.dalrozo.jaddress.parser.ParsingContext;
import org.dalrozo.util.collection.ID;

/**
 * Parses the address given on the command line, its zip first and then its columns, and prints each
 * element's 階層要素, level and text, or the state the parse stopped in.
 */
public class ParseExample {

	public static void main(String[] args) {
		AddressContext addressContext = new AddressParserImpl().parse(new ParsingContext(DataAccessContextFactory.get(),
				new AddressContext(ID.generate(), new 郵便番号(args[0]),
						Arrays.asList(args).subList(1, args.length))));

		addressContext.results().left.ifPresent(state -> System.out.println("stopped in " + state));
		addressContext.results().right.ifPresent(elements -> elements.get().forEach(group -> group.get().forEach(
				element -> System.out.println(element.階層要素() + "\t" + element.階層要素().level + "\t" + element.asString()))));
	}
}

package org.dalrozo.jaddress.parser;

import org.dalrozo.jaddress.dao.mysql.MySqlUtil;
import org.dalrozo.jaddress.dao.mysql.entity.AddressView;
import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.jaddress.parser.processor.BlockHierarchyResolver;
import org.dalrozo.jaddress.parser.processor.TripletCharacterKinds;

/**
 * Resolves the block pattern below a town from the addresses MySqlUtil stored, as
 * GremlinUtil.searchBlockPattern does from the graph: the town is matched by value and level at any
 * depth under the zip.
 */
public class RDBBlockPatternResolverResult {

	private MySqlUtil mySqlUtil;

	public RDBBlockPatternResolverResult(MySqlUtil mySqlUtil) {
		this.mySqlUtil = mySqlUtil;
	}

	/**
	 * Each element stored below the town adds its character kinds to the default pattern.
	 */
	public BlockHierarchyResolver.BlockPatternResolverResult resolve(郵便番号 zip, AddressElement town) {

		BlockHierarchyResolver.BlockPatternResolverResult ret = new BlockHierarchyResolver.BlockPatternResolverResult();

		AddressView addressView = new AddressView();
		addressView.zip = zip.hyphonated;
		addressView.value = town.asString();
		addressView.level = town.階層要素().level;
		mySqlUtil.selectBelow(null, addressView).forEach(below -> ret.add(階層要素.valueOf(below.element),
				new TripletCharacterKinds(CharacterKinds.EMPTY,
						new CharacterKinds(CharacterKind.stringAndCharacterKindsOf(below.value)), CharacterKinds.EMPTY)));

		return ret;
	}

}

/*
 * Zip lookup step for the AddressProcessor pipeline. It reads JyuusyoJP records through the
 * DataAccessContext and stores them on the AddressContext. It then adds an empty 都道府県から町名まで
 * element under the target node and directs the next step to split that range. When no records are
 * found, it returns an error scoped to the whole address instead.
 */
package org.dalrozo.jaddress.parser;

import java.util.List;

import org.dalrozo.jaddress.entity.jyuusyojp.JyuusyoJP;
import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.util.collection.TreeNode;

public class JyuusyoJpResolver implements AddressProcessor{

	@Override
	public ParsingState targetState() {
		return ParsingState.ZIPから住所JPレコード取得;
	}

	@Override
	public NextProcess process(ParsingContext parsingContext) {
		AddressContext addressContext = parsingContext.addressContext;
		DataAccessContext dataAccessContext =  parsingContext.dataAccessContext;
		
		郵便番号 zip = addressContext.zip;
		
		List<JyuusyoJP> jyuusyoJpFromZip = dataAccessContext.getJyuusyoJPsByZip(zip);
		
		TreeNode<AddressElement> targetNode = targetNode(parsingContext);
		
		if(jyuusyoJpFromZip.isEmpty()) {
			// The error NextProcess names 階層要素.全体, and no record or child node is added.
			return new NextProcess(ParsingState.住所JPレコード取得失敗エラー, 階層要素.全体);
		}
		
		addressContext.setJyuusyoJpFromZip(jyuusyoJpFromZip);
		
		// The empty element's 階層要素 matches the one in the returned NextProcess, so the next step
		// handles that same element.
		addressContext.addChild(targetNode,	new EmptyAddressElement(階層要素.都道府県から町名まで));

		return new NextProcess(ParsingState.都道府県から町名までを分割する, 階層要素.都道府県から町名まで);
		
	}

}

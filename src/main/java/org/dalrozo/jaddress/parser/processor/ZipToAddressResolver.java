package org.dalrozo.jaddress.parser.processor;

import java.util.List;

import org.dalrozo.jaddress.entity.standard.SingleOrRange階層要素;
import org.dalrozo.jaddress.entity.standard.定義済みRange階層要素;
import org.dalrozo.jaddress.entity.zip.ZipBasedAddress;
import org.dalrozo.jaddress.parser.AddressContext;
import org.dalrozo.jaddress.parser.AddressProcessor;
import org.dalrozo.jaddress.parser.EmptyAddressElement;
import org.dalrozo.jaddress.parser.ParsingState;
import org.dalrozo.jaddress.parser.ParsingTarget;
import org.dalrozo.jaddress.parser.TargetStateAndElement;

/**
 * Handles ZIPから住所JPレコード取得: keeps the zip's dictionary rows for the later steps, or ends the
 * parse in 住所JPレコード取得失敗エラー when the zip has none.
 */
public class ZipToAddressResolver implements AddressProcessor {

	@Override
	public ParsingState targetState() {
		return ParsingState.ZIPから住所JPレコード取得;
	}

	@Override
	public TargetStateAndElement process(ParsingTarget parsingTarget) {
		AddressContext addressContext = parsingTarget.addressContext();

		List<? extends ZipBasedAddress> zipBasedAddresses =
				parsingTarget.dataAccessContext().selectZipBasedAddresssByZip(addressContext.zip());

		// An empty result ends with an error on 全体, and no child node is added.
		if (zipBasedAddresses.isEmpty()) {
			return new TargetStateAndElement(ParsingState.住所JPレコード取得失敗エラー, target階層要素(parsingTarget));
		}
		parsingTarget.intermediateResult().setZipBasedAddresses(zipBasedAddresses);

		// The empty 都道府県から町名まで child is the node the next step fills.
		addressContext.addChild(targetNode(parsingTarget), new EmptyAddressElement(
				SingleOrRange階層要素.of(定義済みRange階層要素.都道府県から町名まで)));

		return new TargetStateAndElement(ParsingState.都道府県から町名までを分割する,
				定義済みRange階層要素.都道府県から町名まで);
	}
}

/*
 * The default resolve takes the zip and the 丁目以降枝番までAsMap map from an AddressContext and passes
 * them to the two-argument resolve, which each implementation supplies. Its result pairs one 建物階層
 * with a set of building names. ZipResolver is a separate lookup for zip-based addresses,
 * returning either those for one zip or a stream of all of them.
 */
package org.dalrozo.jaddress.parser;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.dalrozo.jaddress.entity.standard.建物階層;
import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.jaddress.entity.zip.ZipBasedAddress;

public interface BuildingHierarchyResolver {

	default BuildingHierarchyResolverResult resolve(AddressContext addressContext) {
		
		郵便番号 zip = addressContext.zip();
		
		Map<階層要素, AddressElement> 丁目以降枝番までBy階層要素 = addressContext.丁目以降枝番までAsMap();
		
		return resolve(zip, 丁目以降枝番までBy階層要素);
	}
	
	public BuildingHierarchyResolverResult resolve(
			郵便番号 zip,
			Map<階層要素, AddressElement> addressElementByHierarchy);
	
	public interface ZipResolver {

		public List<? extends ZipBasedAddress> selectZipBasedAddressesByZip(郵便番号 zip);
		public Stream<? extends ZipBasedAddress> selectZipBasedAddresses();

	}

	/**
	 * The building levels found under an address and the building names there.
	 */
	public static class BuildingHierarchyResolverResult {

		public final 建物階層 _建物階層;
		public final Set<String> buildingNames;

		public BuildingHierarchyResolverResult(建物階層 _建物階層, Set<String> buildingNames) {
			this._建物階層 = _建物階層;
			this.buildingNames = buildingNames;
		}
	}
}

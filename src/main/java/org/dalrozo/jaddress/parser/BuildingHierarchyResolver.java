package org.dalrozo.jaddress.parser;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.dalrozo.jaddress.entity.standard.u5efau7269u968eu5c64;
import org.dalrozo.jaddress.entity.standard.u90f5u4fbfu756au53f7;
import org.dalrozo.jaddress.entity.standard.u968eu5c64u8981u7d20;
import org.dalrozo.jaddress.entity.zip.ZipBasedAddress;

public interface BuildingHierarchyResolver {

	/**
	 * Takes the zip and the map from 丁目以降枝番までAsMap out of the context and delegates to the
	 * two-argument resolve.
	 */
	default BuildingHierarchyResolverResult resolve(AddressContext addressContext) {
		
		u90f5u4fbfu756au53f7 zip = addressContext.zip();
		
		Map<u968eu5c64u8981u7d20, AddressElement> 丁目以降枝番までBy階層要素 = addressContext.丁目以降枝番までAsMap();
		
		return resolve(zip, 丁目以降枝番までBy階層要素);
	}
	
	public BuildingHierarchyResolverResult resolve(
			u90f5u4fbfu756au53f7 zip,
			Map<u968eu5c64u8981u7d20, AddressElement> addressElementByHierarchy);
	
	/**
	 * Looks up zip-based address rows, either for one zip or as a stream of all of them.
	 */
	public interface ZipResolver {

		public List<? extends ZipBasedAddress> selectZipBasedAddressesByZip(u90f5u4fbfu756au53f7 zip);
		public Stream<? extends ZipBasedAddress> selectZipBasedAddresses();

	}

	/**
	 * The building levels found under an address and the building names there.
	 */
	public static class BuildingHierarchyResolverResult {

		public final u5efau7269u968eu5c64 _建物階層;
		public final Set<String> buildingNames;

		public BuildingHierarchyResolverResult(u5efau7269u968eu5c64 _建物階層, Set<String> buildingNames) {
			this._建物階層 = _建物階層;
			this.buildingNames = buildingNames;
		}
	}
}

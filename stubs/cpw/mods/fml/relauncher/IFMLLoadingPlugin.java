package cpw.mods.fml.relauncher;

import java.util.Map;

/** Stand-in for FML's IFMLLoadingPlugin: the class a coremod jar's manifest names. */
public interface IFMLLoadingPlugin {

    String[] getASMTransformerClass();

    String getModContainerClass();

    String getSetupClass();

    void injectData(Map<String, Object> data);

    String getAccessTransformerClass();
}

package g3.modulepip.entities

/** One PIP frame of the catalog: its icon, the frame picture and the frame's mask (links). */
data class PIPDataPIP(val pip_link_icon: String, val pip_link_origin: String, val pip_link_mask: String)

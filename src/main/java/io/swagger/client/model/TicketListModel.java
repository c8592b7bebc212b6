/*
 * Groups tickets into two lists of TicketModel, local and non-local, and moves the pair to and
 * from JSON through JsonUtil. Both static readers turn a null result into an ApiException with
 * code 10000.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 月票列表模型
 **/
@ApiModel(description = "月票列表模型")
public class TicketListModel implements Serializable {
    /**
     * The list stays null until it is set or filled from the "localticket" key. In that case
     * getLocalticket returns null, not an empty list.
     */
    @SerializedName("localticket")
	private List<TicketModel> localticket = null;
    /**
     * Same rule for the "nonlocalticket" key. The two lists are independent, and nothing here
     * stops one ticket from appearing in both.
     */
    @SerializedName("nonlocalticket")
	private List<TicketModel> nonlocalticket = null;

    /**
     * 本地月票
     **/
    @ApiModelProperty(value = "本地月票")
    public List<TicketModel> getLocalticket() {
        return localticket;
    }

    public void setLocalticket(List<TicketModel> localticket) {
        this.localticket = localticket;
    }

    /**
     * 外地月票
     **/
    @ApiModelProperty(value = "外地月票")
    public List<TicketModel> getNonlocalticket() {
        return nonlocalticket;
    }

    public void setNonlocalticket(List<TicketModel> nonlocalticket) {
        this.nonlocalticket = nonlocalticket;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class TicketListModel {\n");

        // Appending a list calls its toString. For standard List types that calls
        // TicketModel.toString on each element, so the output nests multi-line ticket blocks
        // inside brackets. A null list prints as "null".
        sb.append("  localticket: ").append(localticket).append("\n");
        sb.append("  nonlocalticket: ").append(nonlocalticket).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    public String toJson() {
        return JsonUtil.serialize(this);
    }

    public static TicketListModel fromJson(String json) throws ApiException {
        TicketListModel ret = (TicketListModel) JsonUtil.deserialize(json, TicketListModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }

    public static List<TicketListModel> fromListJson(String json) throws ApiException {
        List<TicketListModel> ret = (List<TicketListModel>) JsonUtil.deserializeToList(json, TicketListModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }
}
